function setCompany(name) {
    var els = document.getElementsByClassName("company");
    for (var i = 0; i < els.length; i++) { els[i].textContent = name; }
}
function textModify(name) {
    var els = document.getElementsByClassName("app-name");
    for (var i = 0; i < els.length; i++) { els[i].textContent = name; }
}
